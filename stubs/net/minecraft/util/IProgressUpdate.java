// Stand-in for Minecraft's IProgressUpdate.
package net.minecraft.util;

public interface IProgressUpdate {
}
