/*
 * Stateless marker item that toFeedItems places after the banners.
 */
package com.elrebex.eatathome.ui.main.recipes

class FeedHeader
