// Stand-in for Minecraft's HurtByTargetGoal; it keeps no attacker, so never starts.
package net.minecraft.world.entity.ai.goal.target;

public class HurtByTargetGoal extends net.minecraft.world.entity.ai.goal.Goal {
    public Class<?>[] alertOthers;

    public HurtByTargetGoal(net.minecraft.world.entity.Mob mob) {}
    public HurtByTargetGoal m_26044_(Class<?>... ignored) { alertOthers = ignored; return this; }
}
