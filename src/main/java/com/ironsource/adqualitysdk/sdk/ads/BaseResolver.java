/*
 * Abstract base for resolvers. Subclasses implement doResolve, and callers go through resolve.
 * That method pushes the resolver onto the logger's stack, runs doResolve, pops the resolver and
 * returns the result, wrapping unexpected throwables in a ConfigurationException.
 */
package com.ironsource.adqualitysdk.sdk.ads;

import com.ironsource.adqualitysdk.sdk.StringFog;

public abstract class BaseResolver {

    public abstract ResultValue doResolve(EventLogger logger, AdEventManager tracker);

    public final ResultValue resolve(EventLogger logger, AdEventManager tracker) {
        try {
            logger.stack.add(this);
            final ResultValue result = doResolve(logger, tracker);
            logger.pop(this);
            return result;
        } catch (AdQualityException e) {
            // AdQualityException is rethrown as is, so it is not wrapped twice. The pop runs only
            // on success.
            throw e;
        } catch (Throwable e) {
            final String msg = StringFog.decrypt("", "") + this + "\n" + e;
            throw new ConfigurationException(
                    tracker,
                    logger,
                    msg,
                    e
            );
        }
    }

    /**
     * Equality depends only on the runtime class, so all instances of one subclass are equal and
     * share a hash code.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    public int getWeight() {
        return 1;
    }

    public int getWeight(EventLogger logger) {
        return 1;
    }

}
