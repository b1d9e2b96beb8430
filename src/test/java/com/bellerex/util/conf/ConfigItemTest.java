/*
 * Starts a Spring context with ConfigItem and an in-memory property source. A set property binds
 * as a number, unset ones take their defaults, and a value that cannot convert makes context
 * startup fail.
 */
package com.bellerex.util.conf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.util.Map;

import org.springframework.beans.factory.BeanCreationException;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;
import org.springframework.core.env.MapPropertySource;

import org.junit.jupiter.api.Test;

class ConfigItemTest {

    private static AnnotationConfigApplicationContext context(Map<String, Object> props) {
        AnnotationConfigApplicationContext ctx = new AnnotationConfigApplicationContext();
        // addFirst gives these properties priority over every other source in the environment.
        ctx.getEnvironment().getPropertySources().addFirst(new MapPropertySource("test", props));
        ctx.register(ConfigItem.class);
        // Binding and conversion happen here, so a bad value throws from refresh, inside
        // context().
        ctx.refresh();
        return ctx;
    }

    @Test
    void bindsSetPropertiesAndDefaults() {
        // try-with-resources closes the context after the assertions.
        try (AnnotationConfigApplicationContext ctx = context(Map.of("configitem.deptStaffOrder", "7"))) {
            ConfigItem item = ctx.getBean(ConfigItem.class);
            assertEquals(7, item.getDeptStaffOrder());
            // Neither value is in the map, so both come from ConfigItem's defaults.
            assertEquals(7200, item.getTokenValiditySeconds());
            assertEquals("", item.getTimeLimit());
        }
    }

    @Test
    void nonNumericDeptStaffOrderFailsContext() {
        assertThrows(BeanCreationException.class, () -> context(Map.of("configitem.deptStaffOrder", "abc")));
    }
}
