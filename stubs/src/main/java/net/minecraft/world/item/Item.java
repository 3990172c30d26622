// Stand-in for the game's item kind; its id is its key in BuiltInRegistries.ITEM.
package net.minecraft.world.item;

public class Item {
}
