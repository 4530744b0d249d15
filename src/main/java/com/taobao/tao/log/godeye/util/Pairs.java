/*
 * Wraps Pair, a value tagged with an opCode and built only through of; Pair keeps Object identity
 * equality, so equal contents still count as distinct set members.
 */
package com.taobao.tao.log.godeye.util;

public class Pairs<T> {

    public static class Pair<T> {
        public static <T> Pair<T> of(String k, T v) {
          return new Pair(k, v);
        }

        String opCode;
        T value;

        private Pair(String opCode, T value) {
            this.opCode = opCode;
            this.value = value;
        }

        public String getOpCode() {
            return opCode;
        }

        public T getValue() {
            return value;
        }
    }

}
