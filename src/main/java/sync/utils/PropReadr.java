/*
 * Declares an empty utility class with no fields or methods.
 */
package sync.utils;

public class PropReadr
{
}
