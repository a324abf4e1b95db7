/*
 * Defines the queries a rule set answers for an entry or a point, plus a fixed variant that gives
 * the same single rule for every input. Callers can test isFixed first, because the fixed variant
 * has no real lookup: findRule yields null and every point maps to one rule.
 */
package app.rules;

import model.Entry;
import model.Point;
import model.Rule;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public abstract class Rules {
  public abstract Rule getFixedRule(Point point);
  
  public abstract RuleMatch findRule(Entry entry);
  
  public abstract List<Rule> listRules(Entry entry);
  
  public abstract boolean isFixed();
  
  public abstract boolean matches(Entry entry, Rule rule);
  
  /**
   * The rule must be non-null, since equals, hashCode and matches dereference it.
   */
  public static final class FixedRules extends Rules implements Serializable {
    public final Rule rule;
    
    public FixedRules(Rule rule) {
      this.rule = rule;
    }
    
    @Override
    public final boolean equals(Object param1Object) {
      // A general rule set counts as equal when it reports itself fixed and its rule at
      // Point.ORIGIN equals this rule, so both forms of one fixed rule compare equal.
      return (this == param1Object) ? true : ((param1Object instanceof FixedRules) ? this.rule
        .equals(((FixedRules)param1Object).rule) : ((param1Object instanceof GeneralRules) ? ((
        ((GeneralRules)param1Object).isFixed() && this.rule.equals(((GeneralRules)param1Object).getFixedRule(Point.ORIGIN)))) : false));
    }
    
    @Override
    public final int hashCode() {
      int hash = this.rule.value;
      return hash + 31 ^ (hash + 31 ^ 1 ^ 1) ^ 1;
    }
    
    @Override
    public final String toString() {
      return android.support.v4.media.e_2.b("FixedRules:").append(this.rule).toString();
    }
    
    @Override
    public final Rule getFixedRule(Point point) {
      return this.rule;
    }
    
    @Override
    public final RuleMatch findRule(Entry entry) {
      // Fixed rules offer no match object, so callers must handle null here.
      return null;
    }
    
    @Override
    public final List<Rule> listRules(Entry entry) {
      return Collections.singletonList(this.rule);
    }
    
    @Override
    public final boolean isFixed() {
      return true;
    }
    
    @Override
    public final boolean matches(Entry entry, Rule rule) {
      // Ignores the entry: only the candidate rule decides the result.
      return this.rule.equals(rule);
    }
  }
}
