/*
 * Reads the logged-in user's invitation code, with no parameters.
 */
package com.valvitor.feiteng.shared.service.contract;

import com.valvitor.feiteng.shared.bean.InvitationCode;
import com.valvitor.feiteng.shared.bean.api.RequestResult;

import io.reactivex.Observable;
import retrofit2.http.GET;

public interface IInviteService {
    /**
     * The token header alone decides whose code comes back.
     */
    @GET("invite/getInvitationCode")
    Observable<RequestResult<InvitationCode>> getInvitationCode();
}
