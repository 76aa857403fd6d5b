// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public class Level extends ArrayList<Entity> {
    public static final String f_46428_ = "minecraft:overworld";
    private final boolean client;
    private final String dimension;
    public long dayTime;

    public Level(boolean client, String dimension) { this.client = client; this.dimension = dimension; }
    public boolean m_5776_() { return client; }
    public String m_46472_() { return dimension; }
    public long m_46468_() { return dayTime; }
    public int m_141937_() { return -64; }
    public int m_151558_() { return 320; }

    public <E extends Entity> E add(E entity, double x, double y, double z) {
        entity.level = this;
        entity.x = x; entity.y = y; entity.z = z;
        add(entity);
        // The entity is listed before the join event is posted and cannot be refused, whereas
        // Forge posts first and a cancel keeps the entity out.
        MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this));
        return entity;
    }

    public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> filter) {
        return stream().filter(type::isInstance).map(type::cast).filter(e -> e.m_20191_().intersects(box) && filter.test(e)).toList();
    }
    public <T extends Entity> List<T> m_45976_(Class<T> type, AABB box) { return m_6443_(type, box, e -> true); }
}
