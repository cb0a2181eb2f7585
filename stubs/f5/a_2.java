// Stand-in for an outside aspect woven around the OkHttpClient constructor call: it proceeds.
package f5;

import org.aspectj.lang.ProceedingJoinPoint;

public class a_2 {
  private static final a_2 instance = new a_2();

  public static a_2 aspectOf() {
    return instance;
  }

  public Object b(ProceedingJoinPoint joinPoint) {
    try {
      return joinPoint.proceed();
    } catch (RuntimeException | Error e) {
      throw e;
    } catch (Throwable t) {
      throw new RuntimeException(t);
    }
  }
}
