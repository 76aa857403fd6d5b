// Stand-in for Minecraft's GoalSelector: its goals with their priorities.
package net.minecraft.world.entity.ai.goal;

import java.util.LinkedHashMap;
import java.util.function.Predicate;

public class GoalSelector extends LinkedHashMap<Goal, Integer> {
    public void m_25352_(int priority, Goal goal) { put(goal, priority); }
    public void m_262460_(Predicate<Goal> filter) { keySet().removeIf(filter); }
}
