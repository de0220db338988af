/*
 * Declares an interface with no methods, so it requires nothing from implementers.
 */
package com.calterex.sysavio.data.db;

public interface TranspondDao {
}
