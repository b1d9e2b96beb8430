/*
 * Exercises FreeMarker rendering and the thread-bound web context against templates written into a
 * temporary directory. Each test gets a fresh configuration that loads templates from that
 * directory, plus a model holding one name. Web output is checked with the request bound two ways:
 * through Spring's RequestContextHolder and through CurrentInfo.
 */
package com.bellerex.util.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.bellerex.util.freemarker.FreeMarkerUtil;
import com.bellerex.util.freemarker.FreeMarkerUtilImpl;

import freemarker.template.Configuration;

import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

/** spring-test's mock request and response stand for the servlet container. */
class WebTest {

    @TempDir
    Path dir;
    private FreeMarkerUtil util;
    private final Map<String, Object> model = new HashMap<>();

    @BeforeEach
    void setUp() throws Exception {
        // The ! default makes bp render empty when the model lacks it, so plain rendering yields
        // "Hello 张三". In the web tests the request's context path "/app" appears in front of the
        // output.
        Files.writeString(dir.resolve("hello.ftl"), "${bp!}Hello ${name}");
        Configuration cfg = new Configuration(Configuration.VERSION_2_3_34);
        cfg.setDirectoryForTemplateLoading(dir.toFile());
        util = new FreeMarkerUtilImpl(cfg);
        model.put("name", "张三");
    }

    @AfterEach
    void tearDown() {
        // Both holders are bound per thread, so clearing them stops a request from one test being
        // seen by a later test on the same thread.
        RequestContextHolder.resetRequestAttributes();
        CurrentInfo.remove();
    }

    @Test
    void rendersToFileWriterAndString() throws Exception {
        // Neither new nor sub exists yet, so writing here checks that process creates the missing
        // parent directories.
        Path out = dir.resolve("new/sub/out.txt");
        assertTrue(util.process("hello.ftl", model, out.toString()));
        assertEquals("Hello 张三", Files.readString(out));
        StringWriter writer = new StringWriter();
        assertTrue(util.process("hello.ftl", model, writer));
        assertEquals("Hello 张三", writer.toString());
        assertEquals("Hello 张三", util.process2Str("hello.ftl", model));
        // A missing template is reported by a false return rather than an exception.
        assertFalse(util.process("missing.ftl", model, new StringWriter()));
    }

    @Test
    void debugModeRereadsChangedTemplate() throws Exception {
        assertEquals("Hello 张三", util.process2Str("hello.ftl", model));
        Files.writeString(dir.resolve("hello.ftl"), "Bye ${name}");
        // Outside debug mode the first loaded copy stays cached, so the rewritten file is not yet
        // seen.
        assertEquals("Hello 张三", util.process2Str("hello.ftl", model));
        util.setMode(FreeMarkerUtil.Mode.DEBUG);
        assertEquals("Bye 张三", util.process2Str("hello.ftl", model));
    }

    private static MockHttpServletResponse response() {
        MockHttpServletResponse response = new MockHttpServletResponse();
        // Set so getContentAsString decodes the Chinese output correctly.
        response.setCharacterEncoding("UTF-8");
        return response;
    }

    private static MockHttpServletRequest request() {
        MockHttpServletRequest request = new MockHttpServletRequest();
        request.setContextPath("/app");
        return request;
    }

    @Test
    void processWebWithSpringRequestBound() throws Exception {
        MockHttpServletResponse response = response();
        RequestContextHolder.setRequestAttributes(new ServletRequestAttributes(request(), response));
        // The name lacks the .ftl suffix that the file on disk has, so processWeb supplies it.
        assertTrue(util.processWeb("hello", model));
        assertEquals("/appHello 张三", response.getContentAsString());
    }

    @Test
    void processWebWithThreadRequestAndRemove() throws Exception {
        MockHttpServletResponse response = response();
        // CurrentInfo's per-thread request and response serve here in place of the Spring holder.
        CurrentInfo.setRequest(request());
        CurrentInfo.setResponse(response);
        assertTrue(util.processWeb("hello", model));
        assertEquals("/appHello 张三", response.getContentAsString());
        CurrentInfo.remove();
        assertNull(CurrentInfo.getRequest());
        assertNull(CurrentInfo.getResponse());
        // With nothing bound, processWeb has no response to write to and returns false.
        assertFalse(util.processWeb("hello"));
    }

    @Test
    void scopeLooksInRequestThenSession() {
        MockHttpServletRequest request = request();
        request.setAttribute("both", "request");
        request.getSession().setAttribute("both", "session");
        request.getSession().setAttribute("only", "session");
        CurrentInfo.setRequest(request);
        // A request attribute shadows a session attribute of the same name, and a key found in
        // neither yields null.
        assertEquals("request", CurrentInfo.getValueFromScope("both"));
        assertEquals("session", CurrentInfo.getValueFromScope("only"));
        assertNull(CurrentInfo.getValueFromScope("none"));
    }
}
