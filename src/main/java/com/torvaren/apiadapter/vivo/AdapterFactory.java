/*
 * Maps each adapter interface to its implementation by calling that class's getInstance. For
 * ActivityAdapter and ExtendAdapter this returns a holder-created singleton, so repeated calls
 * give the same object.
 */
package com.torvaren.apiadapter.vivo;

import com.torvaren.apiadapter.IActivityAdapter;
import com.torvaren.apiadapter.IAdapterFactory;
import com.torvaren.apiadapter.IExtendAdapter;
import com.torvaren.apiadapter.IPayAdapter;
import com.torvaren.apiadapter.ISdkAdapter;
import com.torvaren.apiadapter.IUserAdapter;

public class AdapterFactory implements IAdapterFactory {
    @Override
    public IActivityAdapter adtActivity(){
        return ActivityAdapter.getInstance();
    }

    @Override
    public IExtendAdapter adtExtend(){return ExtendAdapter.getInstance(); }

    @Override
    public IPayAdapter adtPay(){
        return PayAdapter.getInstance();
    }

    @Override
    public ISdkAdapter adtSdk() {
        return SdkAdapter.getInstance();
    }

    @Override
    public IUserAdapter adtUser() {
        return UserAdapter.getInstance();
    }
}
