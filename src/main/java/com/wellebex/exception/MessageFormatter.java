package com.wellebex.exception;

import java.text.MessageFormat;

/**
 * 异常信息格式化：代码中的{0}、{1}…依次换成参数；代码不带占位符时，参数接在后面。
 */
final class MessageFormatter {

  private MessageFormatter() {
  }

  static String format(String code, Object... args) {
    if (args == null || args.length == 0) {
      return code;
    }
    if (code != null && code.indexOf('{') >= 0) {
      return MessageFormat.format(code, args);
    }
    StringBuilder sb = new StringBuilder(code == null ? "" : code);
    for (int i = 0; i < args.length; i++) {
      sb.append(i == 0 ? ": " : ", ").append(args[i]);
    }
    return sb.toString();
  }
}
