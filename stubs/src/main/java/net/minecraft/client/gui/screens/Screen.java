// Stand-in for a game screen: only whether one is open matters.
package net.minecraft.client.gui.screens;

public class Screen {
}
