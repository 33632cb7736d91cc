/*
 * Declaration order defines comparison, which Logger uses to filter.
 */
package com.velsavio.oneringandroid.logger

/**
 * Ordered from most to least verbose: a logger prints a message whose level is at or above its own.
 */
enum class LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
