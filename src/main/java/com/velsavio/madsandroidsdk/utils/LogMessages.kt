/*
 * Holds the templates the SDK fills with String.format. Fewer arguments than %s placeholders make
 * format throw MissingFormatArgumentException, while extra arguments are ignored.
 */
package com.velsavio.madsandroidsdk.utils

/**
 * Format texts of the SDK's log lines; each %s takes one argument of logFromMessages in order.
 */
enum class LogMessages(val text: String) {
    /**
     * Example: Banner and home give 'MAds SDK - Creating Banner Ad - Placement: home'.
     */
    CREATEAD("MAds SDK - Creating %s Ad - Placement: %s"),
    CREATEADFAILED("MAds SDK - Unable to create %s Ad - %s"),
    GETMEDIATIONNAME("MAds SDK - Mediation Name: %s"),
    INVALIDREFRESHTIME("MAds SDK - Invalid banner refresh time, it must be between 10 and 120 seconds - %s"),
    ISINITIALIZED("MAds SDK - Is Initialized: %s"),
    SETCHILDRENDATAPROTECTIONPOLICY("MAds SDK - Setting Children Online Privacy Protection: %s"),
    SETDATAPROTECTIONPOLICY("MAds SDK - Setting Data Protection Policy: %s"),
    SETLOGGINGDEBUG("MAds SDK - Debug Logging enabled"),
    SETSEGMENT("MAds SDK - Setting Segment: %s"),
    SETTESTDEVICEID("MAds SDK - Setting Test Device Ids: %s"),
    SETTESTNETWORK("MAds SDK - Setting Test Network: %s"),
    SETUSERID("MAds SDK - Setting User Id: %s"),
    SHOWDEBUGGER("MAds SDK - Showing Mediation Debugger: %s"),
    /**
     * Takes three arguments in order: the mediation, the build and the version.
     */
    STARTMEDIATION("MAds SDK - Starting Mediation: %s - Build: %s - Version: %s")
}
