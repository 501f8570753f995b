/*
 * Unchecked exception whose text MessageFormatter builds from code and args; getMessage prefixes
 * it with the code, giving "[code] text".
 */
package com.wellebex.exception;

public class FormattedException extends RuntimeException {
  /**
   * Exception code.
   */
  protected String code;

  /**
   * Exception message.
   */
  protected String message;

  public FormattedException(String code, Object... args) {
    super();
    this.code = code;
    this.message = MessageFormatter.format(code, args);
  }

  @Override
  public String getMessage() {
    return "[" + code + "] " + message;
  }
}
