/*
 * Argument and intent extra keys shared by the preparation edit screens, plus a content length
 * limit.
 */
package de.torrotia.hukservices.modules.travel.preparation.detail.common

const val ARGUMENT_PREPARATION_EDIT_CONTENT = "argument/preparation/edit/content"
const val ARGUMENT_ITEM_ID = "preparation/edit/argument/item/id"
const val ARGUMENT_TAB_ID = "preparation/edit/argument/tab/id"

const val MAX_CONTENT_LENGTH = 3000

/**
 * The activity reads these extras as longs and falls back to -1 when they are absent.
 */
const val INTENT_ITEM_ID = "preparation/edit/intent/item/id"
const val INTENT_TAB_ID = "preparation/edit/intent/tab/id"
