/*
 * Five log levels declared from Verbose to Error, so ordinal comparisons follow that declaration
 * order.
 */
package app.ui.view;

public enum LogLevel
{

    /**
     * 详细日志。
     */
    Verbose,
    /**
     * 调试日志。
     */
    Debug,
    /**
     * 信息日志。
     */
    Info,
    /**
     * 警告日志。
     */
    Warn,
    /**
     * 错误日志。
     */
    Error;

    private LogLevel() {
    }
}
