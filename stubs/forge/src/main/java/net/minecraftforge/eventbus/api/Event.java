// Stand-in for Forge's event base class.
package net.minecraftforge.eventbus.api;

/**
 * No cancel or result state, unlike Forge.
 */
public class Event {
}
