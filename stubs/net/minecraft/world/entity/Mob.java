// Stand-in for Minecraft's Mob.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.goal.GoalSelector;

public class Mob extends LivingEntity {
    public final GoalSelector f_21346_ = new GoalSelector();
    public LivingEntity target;

    public void m_6710_(LivingEntity target) { this.target = target; }
}
