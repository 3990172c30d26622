// Stand-in for the game's window: the handle of a real GLFW window.
package com.mojang.blaze3d.platform;

public record Window(long handle) {
}
