package com.sollazo.mobileobservatorypro.feature.appfeedback.domain.model

/**
 * The answers of the feedback form's three questions, from best to worst. The names are the
 * choice keys the form stores ("GOOD", "MOSTLY_EASY", ...); value is what the feedback request sends.
 */
enum class AppFeedbackExperience { EXCELLENT, GOOD, MIXED, NEEDS_WORK;
    val value: String get() = name.lowercase()
}

enum class AppFeedbackEaseOfUse { VERY_EASY, MOSTLY_EASY, SOME_FRICTION, CONFUSING;
    val value: String get() = name.lowercase()
}

enum class AppFeedbackPerformance { SOLID, MOSTLY_STABLE, OCCASIONAL_ISSUES, FREQUENT_ISSUES;
    val value: String get() = name.lowercase()
}
