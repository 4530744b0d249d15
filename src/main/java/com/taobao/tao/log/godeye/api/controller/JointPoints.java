/*
 * Only a container for the immutable Point, whose name is fixed when it is built.
 */
package com.taobao.tao.log.godeye.api.controller;

public class JointPoints {
    /**
     * A named place in the app's run where a trace starts or ends.
     */
    public static class Point {
        public final String name;

        public Point(String name) {
            this.name = name;
        }
    }
}
