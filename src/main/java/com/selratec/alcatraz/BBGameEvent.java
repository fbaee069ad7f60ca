/*
 * Declares an empty event type with no data or behavior.
 */
package com.selratec.alcatraz;

/**
 * Having no access modifier limits its use to this package.
 */
class BBGameEvent
{
}
