/*
 * Holds one course category as a two-level tree. The outer bean carries its own id, flags, name
 * and image, plus a list of child entries. Each child has the same fields, except that its own
 * child slot is an untyped Object. The class only stores values through getter and setter pairs
 * and neither checks nor converts anything.
 */
package com.mivavan.school.model.course;

import java.io.Serializable;
import java.util.List;

public class CourseCategeryBean implements Serializable{

    /**
     * id : 4
     * isHomeTop : 1
     * isNav : 1
     * name : 课外培训
     * img : https://img.example/course/bottomIcon/yizhong.png
     * twolist : [{"id":14,"isHomeTop":1,"isNav":1,"name":"初一","img":"https://img.example/course/bottomIcon/ershangt.png","twolist":null},{"id":15,"isHomeTop":1,"isNav":1,"name":"初二","img":"https://img.example/course/bottomIcon/ershangt.png","twolist":null},{"id":16,"isHomeTop":1,"isNav":1,"name":"初三","img":"https://img.example/course/bottomIcon/ershangt.png","twolist":null}]
     */

    private int id;
    /**
     * isHomeTop and isNav are plain ints, not booleans, so any number is accepted. The sample
     * above shows 1 for both, and a bean built without setting them reads 0.
     */
    private int isHomeTop;
    private int isNav;
    private String name;
    private String img;
    /**
     * Stays null until set, so callers must check it before iterating. The getter hands back this
     * same list, not a copy.
     */
    private List<TwolistBean> twolist;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsHomeTop() {
        return isHomeTop;
    }

    public void setIsHomeTop(int isHomeTop) {
        this.isHomeTop = isHomeTop;
    }

    public int getIsNav() {
        return isNav;
    }

    public void setIsNav(int isNav) {
        this.isNav = isNav;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public List<TwolistBean> getTwolist() {
        return twolist;
    }

    public void setTwolist(List<TwolistBean> twolist) {
        this.twolist = twolist;
    }

    /**
     * Must implement Serializable as well, because serializing the outer bean also writes every
     * element of twolist; a non-serializable element would make that fail.
     */
    public static class TwolistBean  implements Serializable{
        /**
         * id : 14
         * isHomeTop : 1
         * isNav : 1
         * name : 初一
         * img : https://img.example/course/bottomIcon/ershangt.png
         * twolist : null
         */

        private int id;
        private int isHomeTop;
        private int isNav;
        private String name;
        private String img;
        /**
         * Typed as Object rather than a list, so entries below this level get no typed structure;
         * in the sample it is null.
         */
        private Object twolist;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIsHomeTop() {
            return isHomeTop;
        }

        public void setIsHomeTop(int isHomeTop) {
            this.isHomeTop = isHomeTop;
        }

        public int getIsNav() {
            return isNav;
        }

        public void setIsNav(int isNav) {
            this.isNav = isNav;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public Object getTwolist() {
            return twolist;
        }

        public void setTwolist(Object twolist) {
            this.twolist = twolist;
        }
    }
}
