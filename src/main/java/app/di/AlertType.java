/*
 * Empty final subclass that fixes the s.a.a.f0 type argument to SecondGpsViewModelFactory.
 */
package app.di;

import app.circle.createorjoin.SecondGpsViewModelFactory;

public final class AlertType extends s.a.a.f0<SecondGpsViewModelFactory> {
}
