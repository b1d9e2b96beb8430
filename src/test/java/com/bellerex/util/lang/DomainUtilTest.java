/*
 * Checks that copying skips null source values, keeping the target's old ones, and copes with a
 * property that has no getter.
 */
package com.bellerex.util.lang;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class DomainUtilTest {

    public static class Bean {
        private String name;
        private Integer age;

        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public Integer getAge() { return age; }
        public void setAge(Integer age) { this.age = age; }
        /**
         * Write-only property: with no getter it is skipped instead of failing the copy.
         */
        public void setNote(String note) { }
    }

    @Test
    void copiesNonNullPropertiesOnly() {
        Bean form = new Bean();
        form.setName("new");
        Bean entity = new Bean();
        entity.setName("old");
        entity.setAge(30);
        DomainUtil.setFormObjToEntityObj(form, entity);
        assertEquals("new", entity.getName());
        // The form's age is null, so the entity keeps 30.
        assertEquals(30, entity.getAge());
    }
}
