/*
 * Declares an empty interface, so implementing it adds only a shared type and no members.
 */
package com.sollazo.designsystem.component.table

interface AstronomicalTableItem
