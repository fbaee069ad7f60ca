/*
 * Single-method interface for types asked to update their asynchronous events.
 */
package com.selratec.alcatraz;

interface c_IAsyncEventSource
{
	public void p_UpdateAsyncEvents();
}
