package com.taltatia.zenrorix.sio.details.domain.usecase
