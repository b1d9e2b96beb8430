/*
 * Checks that FileNameGenerator, given a full path with an extension, returns only a new base name
 * under the chosen policy. The custom rule skips numbers whose file already exists beside the
 * input. The date, default and UUID rules produce formatted, stamped or random names.
 * FolderNameGenerator joins its root path and the formatted name with the platform separator.
 */
package com.bellerex.util.rule.generator;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class NameGeneratorTest {

    private static FileNameGenerator files(String policy) {
        FileNameGenerator generator = new FileNameGenerator();
        generator.setPolicy(policy);
        return generator;
    }

    @Test
    void customRuleSkipsNameThatExists(@TempDir Path dir) throws Exception {
        Files.createFile(dir.resolve("GEN0001.txt"));
        // GEN starts at 1, but GEN0001.txt already exists in the directory, so the generator moves
        // on to 0002.
        assertEquals("GEN0002", files(NameGenerator.CUSTOMPOLICY).generateName(dir + "/GEN|0000.txt"));
    }

    @Test
    void defaultDateAndUuidRules(@TempDir Path dir) {
        assertTrue(files(NameGenerator.DEFAULTPOLICY).generateName(dir + "/report20180910235100.txt").matches("report\\d{14}"));
        assertTrue(files(NameGenerator.DATEPOLICY).generateName(dir + "/yyyy-MM-dd.txt").matches("\\d{4}-\\d{2}-\\d{2}"));
        FileNameGenerator uuid = files(NameGenerator.UUIDPOLICY);
        String name = uuid.generateName(dir + "/a.txt");
        assertTrue(name.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"), name);
        // A second call on the same path gives another UUID.
        assertNotEquals(name, uuid.generateName(dir + "/a.txt"));
    }

    @Test
    void folderUnderRootPath() {
        FolderNameGenerator folders = new FolderNameGenerator();
        folders.setPolicy(NameGenerator.DATEPOLICY);
        folders.setRootPath("/data/upload");
        // File.separator is inserted between root and name, so the pattern holds on any platform
        // separator.
        assertTrue(folders.generateName("yyyyMM").matches("/data/upload" + File.separator + "\\d{6}"));
    }
}
