// Remplace Minecraft.
package net.minecraft.client.gui.screens;

/**
 * Empty, unlike Minecraft's Screen.
 */
public abstract class Screen {}
