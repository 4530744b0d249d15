/*
 * Declares no fields or methods; an instance carries only its type.
 */
package com.taobao.android.tlog.protocol.model.reply.base;

public class ReplyError {
}
