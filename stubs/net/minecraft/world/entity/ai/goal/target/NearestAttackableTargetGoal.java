// Stand-in for Minecraft's NearestAttackableTargetGoal.
package net.minecraft.world.entity.ai.goal.target;

import java.util.Comparator;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends net.minecraft.world.entity.ai.goal.Goal {
    protected final Mob f_26135_;
    private final Class<T> type;
    public LivingEntity target;

    public NearestAttackableTargetGoal(Mob mob, Class<T> type, boolean mustSee) { f_26135_ = mob; this.type = type; }

    /**
     * Searches on every call and ignores mustSee, unlike Minecraft's random interval and sight
     * check.
     */
    @Override public boolean m_8036_() {
        Mob m = f_26135_;
        target = m.m_9236_().m_6443_(type, m.m_20191_().m_82400_(35), e -> e != m).stream()
            .min(Comparator.comparingDouble(e -> Math.hypot(Math.hypot(e.x - m.x, e.y - m.y), e.z - m.z))).orElse(null);
        return target != null;
    }
}
