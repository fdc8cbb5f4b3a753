// Stand-in for Minecraft's DynamicRegistryManager, handed to RegistryOps.
package net.minecraft;

public interface class_5455 {
}
