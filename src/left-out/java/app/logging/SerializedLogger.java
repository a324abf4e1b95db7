/*
 * readResolve swaps a deserialized instance for the logger that LoggerFactory returns for the
 * stored name.
 */
package app.logging;

import java.io.ObjectStreamException;
import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SerializedLogger implements Logger, Serializable {
    private static final long serialVersionUID = 7535258609338176893L;

    public String name;

    @Override
    public String getName() {
        return name;
    }

    public Object readResolve() throws ObjectStreamException {
        return LoggerFactory.getLogger(getName());
    }
}
