/*
 * Builder writes happen under two separate locks on the builder, with the reflective call between
 * them. Threads synchronizing on the builder are therefore not blocked by that call, but may see
 * the placeholders meanwhile. Each value sets its own bit: 1 through o and D, 0x20 through p and
 * E, 0x400 through q and F.
 */
package ads.bridge;

import dramerex.j43;
import dramerex.mw2;
import dramerex.qb_2;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Stores placeholder values in the builder, then invokes a static method by reflection and
 * stores the three values it returns.
 *
 */
public final class MethodInvocationHandler extends mw2 {
  @Override
  public final void a(Method method, FlagSetterBuilderG builder) throws IllegalAccessException, InvocationTargetException {
    synchronized (builder) {
      builder.b();
      qb_2 message = (qb_2) builder.b_4;
      message.getClass();
      qb_2.D(message, qb_2.o(message) | 1);
      qb_2.Z(message, "E");
      builder.b();
      qb_2 message1 = (qb_2) builder.b_4;
      qb_2.E(message1, qb_2.p(message1) | 0x20);
      qb_2.L(message1, 0L);
      builder.b();
      qb_2 message2 = (qb_2) builder.b_4;
      message2.getClass();
      qb_2.F(message2, qb_2.q(message2) | 0x400);
      qb_2.N(message2, "D");
    }

    // For a static method the receiver is ignored, and a null array means no arguments; if the
    // method throws, InvocationTargetException propagates and the placeholders stay.
    Object[] returnValue = (Object[]) method.invoke("", (Object[]) null);
    returnValue.getClass();

    synchronized (builder) {
      // Elements must be String, Long and String; a wrong type or a null throws partway, after the
      // earlier fields are already overwritten.
      String string = (String) returnValue[0];
      builder.b();
      qb_2 message = (qb_2) builder.b_4;
      message.getClass();
      string.getClass();
      qb_2.D(message, qb_2.o(message) | 1);
      qb_2.Z(message, string);
      long longValue = (Long) returnValue[1];
      builder.b();
      qb_2 message1 = (qb_2) builder.b_4;
      qb_2.E(message1, qb_2.p(message1) | 0x20);
      qb_2.L(message1, longValue);
      String string2 = (String) returnValue[2];
      builder.b();
      qb_2 message2 = (qb_2) builder.b_4;
      message2.getClass();
      string2.getClass();
      qb_2.F(message2, qb_2.q(message2) | 0x400);
      qb_2.N(message2, string2);
    }
  }

  public MethodInvocationHandler(String arg0, String arg1, FlagSetterBuilderG arg2, ReflectionSource arg3, j43 argExecutionContext) {
    super(arg0, arg1, arg2, arg3, argExecutionContext);
  }
}
