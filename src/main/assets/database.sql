CREATE TABLE tblTopic (Id INTEGER PRIMARY KEY AUTOINCREMENT, TopicId INTEGER, TopicName TEXT);
CREATE TABLE tbl3500Word (Id INTEGER PRIMARY KEY AUTOINCREMENT, WordId INTEGER, Word TEXT, WordType TEXT, Spell TEXT, Mean TEXT, Ex TEXT, ExMean TEXT, TopicId INTEGER);
CREATE TABLE tblWordLove (Id INTEGER PRIMARY KEY AUTOINCREMENT, WordId INTEGER, Word TEXT, WordType TEXT, Spell TEXT, Mean TEXT, Ex TEXT, ExMean TEXT, TopicId INTEGER);
CREATE TABLE tblWordType (Id INTEGER PRIMARY KEY AUTOINCREMENT, WordId INTEGER, Word TEXT, Mean TEXT, TopicId INTEGER);
CREATE TABLE tblWordLove2 (Id INTEGER PRIMARY KEY AUTOINCREMENT, WordId INTEGER, Word TEXT, Mean TEXT, TopicId INTEGER);
CREATE TABLE tblbathinh (Id INTEGER PRIMARY KEY AUTOINCREMENT, QId INTEGER, Dapan TEXT, PId INTEGER);
INSERT INTO tblTopic (TopicId, TopicName) VALUES
(1, 'Gia đình'),
(2, 'Động vật'),
(3, 'Màu sắc');
INSERT INTO tbl3500Word (WordId, Word, WordType, Spell, Mean, Ex, ExMean, TopicId) VALUES
(1, 'father', 'n', '/ˈfɑːðər/', 'bố, cha', 'My father is a doctor.', 'Bố tôi là bác sĩ.', 1),
(2, 'mother', 'n', '/ˈmʌðər/', 'mẹ', 'My mother cooks dinner.', 'Mẹ tôi nấu bữa tối.', 1),
(3, 'brother', 'n', '/ˈbrʌðər/', 'anh trai, em trai', 'I have one brother.', 'Tôi có một anh trai.', 1),
(4, 'sister', 'n', '/ˈsɪstər/', 'chị gái, em gái', 'Her sister is a teacher.', 'Chị gái cô ấy là giáo viên.', 1),
(5, 'family', 'n', '/ˈfæməli/', 'gia đình', 'I love my family.', 'Tôi yêu gia đình tôi.', 1),
(6, 'cat', 'n', '/kæt/', 'con mèo', 'The cat is sleeping.', 'Con mèo đang ngủ.', 2),
(7, 'dog', 'n', '/dɒɡ/', 'con chó', 'The dog runs fast.', 'Con chó chạy nhanh.', 2),
(8, 'bird', 'n', '/bɜːd/', 'con chim', 'A bird is singing.', 'Một con chim đang hót.', 2),
(9, 'fish', 'n', '/fɪʃ/', 'con cá', 'Fish live in water.', 'Cá sống dưới nước.', 2),
(10, 'horse', 'n', '/hɔːs/', 'con ngựa', 'He rides a horse.', 'Anh ấy cưỡi ngựa.', 2),
(11, 'red', 'adj', '/red/', 'màu đỏ', 'She has a red hat.', 'Cô ấy có một cái mũ đỏ.', 3),
(12, 'green', 'adj', '/ɡriːn/', 'màu xanh lá', 'The grass is green.', 'Cỏ màu xanh lá.', 3),
(13, 'blue', 'adj', '/bluː/', 'màu xanh dương', 'The sky is blue.', 'Bầu trời màu xanh dương.', 3),
(14, 'yellow', 'adj', '/ˈjeləʊ/', 'màu vàng', 'Bananas are yellow.', 'Chuối màu vàng.', 3),
(15, 'black', 'adj', '/blæk/', 'màu đen', 'He wears black shoes.', 'Anh ấy đi giày đen.', 3);
INSERT INTO tblWordType (WordId, Word, Mean, TopicId) VALUES
(1, 'book', 'quyển sách', 1),
(2, 'table', 'cái bàn', 1),
(3, 'house', 'ngôi nhà', 1),
(4, 'run', 'chạy', 2),
(5, 'eat', 'ăn', 2),
(6, 'read', 'đọc', 2),
(7, 'happy', 'vui vẻ', 3),
(8, 'big', 'to, lớn', 3),
(9, 'beautiful', 'đẹp', 3),
(10, 'quickly', 'nhanh chóng', 4),
(11, 'slowly', 'chậm rãi', 4),
(12, 'often', 'thường xuyên', 4);
INSERT INTO tblbathinh (QId, Dapan, PId) VALUES
(1, 'red', 0),
(2, 'green', 1),
(3, 'blue', 2),
(4, 'yellow', 3);
