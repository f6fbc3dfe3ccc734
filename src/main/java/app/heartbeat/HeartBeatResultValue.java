/*
 * Immutable value form of HeartBeatResult, with equality and hashing over the user agent and the
 * date list.
 */
package app.heartbeat;

import java.util.List;

public final class HeartBeatResultValue extends HeartBeatResult {
    public final String userAgent;
    public final List<String> usedDates;

    public HeartBeatResultValue(String userAgent, List<String> usedDates) {
        // A null userAgent throws NullPointerException; usedDates is kept as the given reference.
        if (userAgent != null) {
            this.userAgent = userAgent;
            this.usedDates = usedDates;
            return;
        }
        throw new NullPointerException("Null userAgent");
    }

    @Override
    public final String getUserAgent() {
        return this.userAgent;
    }

    @Override
    public final List<String> getUsedDates() {
        return this.usedDates;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HeartBeatResult{userAgent=");
        builder.append(this.userAgent);
        builder.append(", usedDates=");
        builder.append(this.usedDates);
        builder.append("}");
        return builder.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Accepts any HeartBeatResult and compares through its getters, so another implementation
        // holding equal values counts as equal.
        if (!(obj instanceof HeartBeatResult)) {
            return false;
        }
        HeartBeatResult other = (HeartBeatResult) obj;
        if ((this.userAgent.equals(other.getUserAgent())) && this.usedDates.equals(other.getUsedDates())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Mixes the two hashes with the constant 1000003, over the same fields that equals
        // compares; overflow in the product simply wraps in int arithmetic.
        return ((this.userAgent.hashCode() ^ 1000003) * 1000003) ^ this.usedDates.hashCode();
    }
}
