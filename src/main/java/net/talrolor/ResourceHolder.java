/*
 * Declares no fields or methods; only its implicit public constructor exists.
 */
package net.talrolor;

public final class ResourceHolder
{
}
