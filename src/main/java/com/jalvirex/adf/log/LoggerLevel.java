package com.jalvirex.adf.log;

/**
 * 日志级别，取自配置项 logger/LOG_LEVEL（不区分大小写）
 */
public enum LoggerLevel {
	DEBUG, INFO, WARN, ERROR
}
