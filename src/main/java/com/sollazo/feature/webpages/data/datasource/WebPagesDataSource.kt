/*
 * Declares the web pages data source type, which has no members.
 */
package com.sollazo.feature.webpages.data.datasource

interface WebPagesDataSource
