// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

public class Entity {
    public Level level;
    public double x, y, z;

    public Level m_9236_() { return level; }
    /**
     * Every entity gets a 0.6 by 1.8 box here; Minecraft sizes the box by entity type.
     */
    public AABB m_20191_() { return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3); }
}
