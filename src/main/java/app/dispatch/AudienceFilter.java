/*
 * Evaluates string and numeric audience filter conditions into a three-valued Boolean: true or
 * false for a decided match, null when the filter is incomplete, has an unknown type or holds
 * unparseable values. The static helpers share no state. evaluateLong feeds compareNumber with
 * zero tolerance, and negate can invert any result while keeping null as null. The abstract
 * accessors and public boxed fields are left to subclasses and callers.
 */
package app.dispatch;

import com.google.android.gms.internal.measurement.zzfo;

import common.SharedLock;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class AudienceFilter {

	public abstract boolean isEnabled();
	public abstract boolean isActive();
	public abstract int getCount();

	/**
	 * Nullable per-instance state; nothing in this class reads or writes these fields.
	 */
	public Boolean matched;
	public Boolean negated;
	public Long count;
	public Long timestamp;

	/**
	 * Boxes the long into a BigDecimal and compares with tolerance 0.0, so EQUAL means exact
	 * equality.
	 */
	public static Boolean evaluateLong(long number, zzfo.zzd filter) {
		try{
			return compareNumber(new BigDecimal(number), filter, 0.0);
		}catch(NumberFormatException e){
			return null;
		}
	}
	/**
	 * Parsed as (value == flag) == false, so the result is value XOR flag: with flag true, true
	 * becomes false; with flag false, true stays true; null stays null.
	 */
	public static Boolean negate(Boolean value, boolean flag) {
		return value == null ? null : value == flag == false;
	}
	/**
	 * Returns null for a null input or an unusable filter. IN_LIST needs a non-zero zza(); every
	 * other type needs zzi().
	 */
	public static Boolean matchString(String str, zzfo.zzf filter, AnalyticsLogger logger) {
		String cmpString;
		List<String> values;
		SharedLock.checkNotNull(filter);
		if (str == null) {
			return null;
		} else if (filter.zzj() && filter.zzb() != zzfo.zzf.zzb.UNKNOWN_MATCH_TYPE) {
			if (filter.zzb() == zzfo.zzf.zzb.IN_LIST) {
				if (filter.zza() == 0) {
					return null;
				}
			} else if (!filter.zzi()) {
				return null;
			}
			zzfo.zzf.zzb matchType = filter.zzb();
			boolean caseSensitive = filter.zzg();
			// The single comparison string is uppercased only for case-insensitive BEGINS_WITH,
			// ENDS_WITH, PARTIAL and EXACT; REGEXP keeps it raw so the pattern syntax is
			// unchanged.
			if (caseSensitive || matchType == zzfo.zzf.zzb.REGEXP || matchType == zzfo.zzf.zzb.IN_LIST) {
				cmpString = filter.zze();
			} else {
				cmpString = filter.zze().toUpperCase(Locale.ENGLISH);
			}
			if (filter.zza() == 0) {
				values = null;
			} else {
				List<String> filterValues = filter.zzf();
				// List values are uppercased here so a case-insensitive IN_LIST compares uppercase
				// against uppercase.
				if (!caseSensitive) {
					ArrayList<String> upperValues = new ArrayList<>(filterValues.size());
					for (String value : filterValues) {
						upperValues.add(value.toUpperCase(Locale.ENGLISH));
					}
					filterValues = Collections.unmodifiableList(upperValues);
				}
				values = filterValues;
			}
			String pattern = matchType == zzfo.zzf.zzb.REGEXP ? cmpString : null;
			if (matchType == zzfo.zzf.zzb.IN_LIST) {
				if (values == null || values.isEmpty()) {
					return null;
				}
			} else if (cmpString == null) {
				return null;
			}
			// The input is uppercased to match the uppercased filter strings. REGEXP relies on the
			// compile flags instead, so for example "Abc" against list ["abc"] compares "ABC" with
			// "ABC" and gives true.
			if (!caseSensitive && matchType != zzfo.zzf.zzb.REGEXP) {
				str = str.toUpperCase(Locale.ENGLISH);
			}

			switch (matchType) {
				case REGEXP:
					if (pattern == null) {
						return null;
					}
					int flags = caseSensitive ? 0 : 66; // CASE_INSENSITIVE | UNICODE_CASE
					try {
						return Pattern.compile(pattern, flags).matcher(str).matches();
					} catch (PatternSyntaxException e) {
						logger.warnLog.log("Invalid regular expression in REGEXP audience filter. expression", pattern);
						return null;
					}
				case BEGINS_WITH:
					return Boolean.valueOf(str.startsWith(cmpString));
				case ENDS_WITH:
					return Boolean.valueOf(str.endsWith(cmpString));
				case PARTIAL:
					return Boolean.valueOf(str.contains(cmpString));
				case EXACT:
					return Boolean.valueOf(str.equals(cmpString));
				// contains uses equals, so each element must match the whole (possibly uppercased)
				// input.
				case IN_LIST:
					if (values == null) {
						return null;
					}
					return Boolean.valueOf(values.contains(str));
				default:
					return null;
			}
		} else {
			return null;
		}


	}
    /**
     * The tolerance d widens EQUAL only. BETWEEN reads both bounds, other types read one bound,
     * and unparseable bounds give null.
     */
    public static Boolean compareNumber(BigDecimal number, zzfo.zzd filter, double d) {
        BigDecimal bound;
        BigDecimal lowerBound;
        SharedLock.checkNotNull(filter);
        if (!filter.zzh() || filter.zza() == zzfo.zzd.zzb.UNKNOWN_COMPARISON_TYPE) {
            return null;
        }
        // BETWEEN requires both zzl() and zzk(); other types require zzi().
        if (filter.zza() == zzfo.zzd.zzb.BETWEEN) {
            if (!filter.zzl() || !filter.zzk()) {
                return null;
            }
        } else if (!filter.zzi()) {
            return null;
        }
        zzfo.zzd.zzb comparisonType = filter.zza();
        if (filter.zza() == zzfo.zzd.zzb.BETWEEN) {
            if (!MeasurementUtils.isNumeric(filter.zzf()) || !MeasurementUtils.isNumeric(filter.zze())) {
                return null;
            }
            try {
                lowerBound = new BigDecimal(filter.zzf());
                bound = new BigDecimal(filter.zze());
            } catch (NumberFormatException e) {
                return null;
            }
        } else {
            if (!MeasurementUtils.isNumeric(filter.zzd())) {
                return null;
            }
            try {
                bound = new BigDecimal(filter.zzd());
                lowerBound = null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        switch (comparisonType) {
            case EQUAL:
                if (bound == null) {
                    return null;
                }
                // Builds an open interval of half-width 2d around the bound. For example, bound 10
                // and d 0.5 accept values strictly between 9 and 11, so 9 gives false. compareTo
                // ignores scale, so 10 equals 10.00.
                if (d != 0.0D) {
                    return number.compareTo(bound.subtract(new BigDecimal(d).multiply(new BigDecimal(2)))) > 0 && number.compareTo(bound.add(new BigDecimal(d).multiply(new BigDecimal(2)))) < 0;
                }
                return number.compareTo(bound) == 0;
            case LESS_THAN:
                if (bound == null) {
                    return null;
                }
                return number.compareTo(bound) < 0;
            case GREATER_THAN:
                if (bound == null) {
                    return null;
                }
                return number.compareTo(bound) > 0;
            case BETWEEN:
                if (lowerBound == null) {
                    return null;
                }
                // Both ends are inclusive: with bounds 1 and 5, the value 5 gives true.
                return number.compareTo(lowerBound) >= 0 && number.compareTo(bound) <= 0;
            default:
                return null;
        }

    }
}
