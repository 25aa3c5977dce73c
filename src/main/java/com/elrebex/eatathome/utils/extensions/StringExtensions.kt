package com.elrebex.eatathome.utils.extensions

/**
 * Keeps the text's line breaks when it is later read as HTML.
 */
fun String.formatHtml(): String = replace("\n", "<br>")
