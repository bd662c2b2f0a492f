package com.sollazo.mobileobservatorypro.feature.help.model

/**
 * Kind of a help direct action: an answer, a glossary entry, or any other action (the help
 * center labels the last one "action").
 */
enum class HelpDirectActionType {
    ANSWER,
    GLOSSARY,
    ACTION,
}
