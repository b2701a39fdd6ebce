/*
 * Holds a title plus a list of test types, each with an id, an image path, a level, a name and a
 * subject id; it only stores and returns these values.
 */
package com.mivavan.school.model.user;

import java.util.List;

/**
 * 性质的测试
 */
public class TestSXYType {

    private String title;
    private List<TypeBean> type;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public void setType(List<TypeBean> type) {
        this.type = type;
    }

    /**
     * The fields use underscored names such as type_img and subject_id, and the accessors keep
     * them as getType_img and getSubject_id, so renaming a field also changes the property name
     * that any field-based mapping expects.
     */
    public static class TypeBean {

        private int oid;
        private String type_img;
        private String level;
        private String type_name;
        private int subject_id;

        public int getOid() {
            return oid;
        }

        public void setOid(int oid) {
            this.oid = oid;
        }

        public String getType_img() {
            return type_img;
        }

        public void setType_img(String type_img) {
            this.type_img = type_img;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public void setSubject_id(int subject_id) {
            this.subject_id = subject_id;
        }
    }
}
