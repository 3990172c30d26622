// Stand-in for a world: client side or server side.
package net.minecraft.world.level;

public record Level(boolean isClientSide) {
}
