/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to GpsRepositoryImpl.
 */
package app.di;

import com.calterex.sysavio.data.repository.GpsRepositoryImpl;

public final class GpsRepositoryImplType extends s.a.a.f0<GpsRepositoryImpl> {
}
