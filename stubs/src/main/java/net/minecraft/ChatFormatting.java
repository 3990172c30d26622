// Stand-in for the game's text formats.
package net.minecraft;

public enum ChatFormatting {
    BOLD, RED
}
